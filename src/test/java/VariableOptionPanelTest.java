/*
 * Checks that VariableOptionPanel shows a variable's name, init, units, pub and colour in its
 * fields, and that its response is OK after OK and null after Cancel or after the window closes. A
 * chosen colour stays in the panel and is not written to the Variable.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowEvent;

import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class VariableOptionPanelTest {
	Variable var;
	VariableOptionPanel panel;

	@Before
	public void setUp() {
		var = new Variable(3, 1);
		var.setName("x");
		var.setInit(2.5);
		var.setUnits("ml");
		var.setPub("out");
		var.setColor(Color.blue);
		panel = new VariableOptionPanel(new JFrame(), true, var);
	}

	@Test
	public void gettersGiveTheFieldsAndOkAnswersOk() throws Exception {
		assertEquals("x", panel.getNameField());
		assertEquals("2.5", panel.getInitField());
		assertEquals("ml", panel.getUnitField());
		assertEquals("out", panel.getPubBox());
		assertEquals(Color.blue, panel.getColorField());
		// Field 1 is init; an empty field reads back as null rather than a number.
		Gui.type(panel, 1, "");
		assertNull(panel.getInitField());
		Gui.click(panel, "OK");
		assertEquals("OK", panel.getResponse());
		Gui.click(panel, "Cancel");
		assertNull(panel.getResponse());
	}

	@Test
	public void setColourTakesTheChosenColour() throws Exception {
		// set colour opens a modal chooser dialog; the answer selects green in it and presses OK.
		Gui.answer("OK", w -> ((JColorChooser) Gui.all((Container) w, JColorChooser.class).get(0)).setColor(Color.green));
		Gui.click(panel, "set colour");
		assertEquals(Color.green, panel.getColorField());
		assertEquals(Color.green, panel.bcc.getBackground());
		assertEquals(Color.blue, var.getColor());
	}

	@Test
	public void closingTheWindowDisposesItWithNoAnswer() throws Exception {
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new WindowEvent(panel, WindowEvent.WINDOW_CLOSING)));
		assertFalse(panel.isDisplayable());
		assertNull(panel.getResponse());
	}
}
