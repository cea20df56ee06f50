package IxviNor.Controller;

/**
 * The menu view controller
 *
 * @see AbstractView
 */
public class MenuController extends AbstractController{

}
