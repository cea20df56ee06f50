package IxviNor.Controller;

/**
 * Basic Controller proposal which will be extended by more precise controller
 */
public abstract class AbstractController {
}
