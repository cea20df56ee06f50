package IxviNor.Controller;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

/**
 * Listener combining mouse and keyboard events
 */
public interface BakuListener extends MouseListener, KeyListener{

}
