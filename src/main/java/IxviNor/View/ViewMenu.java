package IxviNor.View;

import IxviNor.Controller.AbstractController;

import java.awt.Image;

import javax.swing.JPanel;

/**
 * The menu view graphic in charge
 *
 * @see AbstractView
 */
public class ViewMenu extends AbstractView{

    /**
     * Pointer to the background image
     */
    private Image backGround;

    private JPanel contentPane = null;


    /**
     * View
     * @param controller The controller
     */
    public ViewMenu(AbstractController controller) {
        super(controller);
    }

    /**
     * Initializes the view: creates its panel and resets the background
     */
    public void buildPanel(){
        contentPane = new JPanel();
        // Calling buildPanel again replaces the panel and drops any background image.
        backGround = null;
    }


    @Override
    public void display() {
        // buildPanel must run first; until then contentPane is null and this call throws
        // NullPointerException.
        contentPane.setVisible(true);
    }

    @Override
    public void close() {
        contentPane.setVisible(false);
    }
}
