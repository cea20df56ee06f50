package IxviNor.Model;

/**
 * Model associated to the Menu View
 */
public class ModelMenu extends AbstractModel{

    /**
     * Starts false, since no constructor sets it.
     */
    private boolean doRefresh;

}
