import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helpers: find components, press buttons on the event thread, and answer the modal dialog
 * that a press opens.
 */
class Gui {
	/** Every component of the given type below c, in the order they were added. */
	static ArrayList all(Container c, Class type) {
		ArrayList found = new ArrayList();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(child);
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}

	static AbstractButton button(Container c, String text) {
		for (Object o : all(c, AbstractButton.class)) {
			if (text.equals(((AbstractButton) o).getText())) return (AbstractButton) o;
		}
		return null;
	}

	/** Types text into the i-th text field below c. */
	static void type(Object c, int i, String text) {
		((JTextField) all((Container) c, JTextField.class).get(i)).setText(text);
	}

	/** Presses the button on the event thread; what its listener throws fails the test. */
	static void click(final Container c, final String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(c, text).doClick());
	}

	/**
	 * Waits on a Timer for the next shown dialog, hands it to fill (when not null), then presses
	 * its button named press.
	 */
	static void answer(final String press, final Consumer fill) {
		final Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing()) {
					timer.stop();
					if (fill != null) fill.accept(w);
					button(w, press).doClick();
					return;
				}
			}
		});
		timer.start();
	}
}
