/*
 * Checks unitOptionPanel editing flow, which has the subunits ml and second, second with exponent
 * -1 and offset -51. getSubUnits builds one Unit per row from the typed text, so typed values
 * survive Add subunit and blank numbers fall back to defaults.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class unitOptionPanelTest {
	Unit flow;
	unitOptionPanel editor;

	@Before
	public void setUp() {
		flow = new Unit("flow");
		flow.addSubUnit(new Unit("ml"));
		Unit second = new Unit("second");
		second.setExpo(-1.0);
		second.setOffset(-51.0);
		flow.addSubUnit(second);
		editor = new unitOptionPanel(new JFrame(), true, flow);
	}

	// text fields: the name, then per row: name, prefix, mult, offset, expo
	@Test
	public void addSubunitKeepsWhatWasTypedAndAddsABlankRow() throws Exception {
		// Index 2 is row 0's prefix, and 8 is row 1's multiplier: 1 + 5 + 2.
		Gui.type(editor, 0, "rate");
		Gui.type(editor, 2, "milli");
		Gui.type(editor, 8, "60");
		Gui.click(editor, "Add subunit");
		// The name field plus three rows of five gives 16.
		assertEquals(1 + 3 * 5, Gui.all(editor, JTextField.class).size());
		assertEquals("rate", editor.getNameField());
		ArrayList subs = editor.getSubUnits();
		assertEquals(3, subs.size());
		assertEquals("milli", ((Unit) subs.get(0)).getPref());
		assertEquals(60.0, ((Unit) subs.get(1)).getMult(), 0);
		Unit blank = (Unit) subs.get(2);
		assertEquals("", blank.getName());
		assertTrue(blank.isBare());
		Gui.click(editor, "OK");
		assertEquals("OK", editor.getResponse());
	}

	@Test
	public void getSubUnitsBuildsOneUnitPerRowWithDefaultsForBlankNumbers() throws Exception {
		// Fields 8 to 10 are row 1's mult, offset and expo; a space counts as blank and gives 1.0,
		// 0.0 and 0.0.
		for (int i = 8; i <= 10; i++) Gui.type(editor, i, " ");
		ArrayList subs = editor.getSubUnits();
		assertEquals(2, subs.size());
		Unit ml = (Unit) subs.get(0);
		assertEquals("ml", ml.getName());
		assertEquals(1.0, ml.getMult(), 0);
		Unit second = (Unit) subs.get(1);
		assertEquals(1.0, second.getMult(), 0);
		assertEquals(0.0, second.getOffset(), 0);
		assertEquals(0.0, second.getExpo(), 0);
		// Field 5 is row 0's exponent: 1 + 4.
		Gui.type(editor, 5, "-1");
		assertEquals(-1.0, ((Unit) editor.getSubUnits().get(0)).getExpo(), 0);
		Gui.click(editor, "Cancel");
		assertNull(editor.getResponse());
	}
}
