/*
 * Text pane placed at x,y, ten pixels smaller each way, hidden.
 */
import javax.swing.JTextPane;

class eqPane extends JTextPane {
	public eqPane(int x, int y, int width, int height) { 
		setLocation(x, y);
		setSize(width-10, height-10);
		setVisible(false);
	}
}
