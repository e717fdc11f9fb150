/*
 * Runs the program's main and checks that a showing About window has a read-only, word-wrapped
 * text area that mentions v1.0 and help.
 */
import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JTextArea;

import org.junit.Test;

public class AboutTest {
	@Test
	public void mainShowsReadOnlyWrappedAboutText() {
		test.main(new String[0]);
		Frame about = null;
		for (Frame f : Frame.getFrames()) {
			// getFrames also lists hidden frames, so only a showing one counts.
			if ("About".equals(f.getTitle()) && f.isShowing()) about = f;
		}
		assertNotNull(about);
		JTextArea text = (JTextArea) Gui.all(about, JTextArea.class).get(0);
		assertFalse(text.isEditable());
		assertTrue(text.getLineWrap());
		assertTrue(text.getWrapStyleWord());
		assertTrue(text.getText().contains("v1.0"));
		assertTrue(text.getText().contains("help"));
		about.dispose();
	}
}
