package IxviNor.View;

import IxviNor.Controller.AbstractController;

/**
 * Base class of the views
 */
public abstract class AbstractView {

    /**
     * The controller of the view
     */
    protected AbstractController controller;

    /**
     * View
     * @param controller The controller
     */
    public AbstractView(AbstractController controller) {
        this.controller = controller;
    }

    /**
     * Shows the view
     */
    public abstract void display();

    /**
     * Hides the view
     */
    public abstract void close();
}
