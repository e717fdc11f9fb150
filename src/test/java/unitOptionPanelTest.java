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

	/** The name field, then per row: name, prefix, mult, offset, expo. */
	JTextField field(int i) {
		return (JTextField) Gui.all(editor, JTextField.class).get(i);
	}

	@Test
	public void addSubunitKeepsWhatWasTypedAndAddsABlankRow() throws Exception {
		field(0).setText("rate");
		field(2).setText("milli");
		field(8).setText("60");
		Gui.click(editor, "Add subunit");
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
		for (int i = 8; i <= 10; i++) field(i).setText(" ");
		ArrayList subs = editor.getSubUnits();
		assertEquals(2, subs.size());
		Unit ml = (Unit) subs.get(0);
		assertEquals("ml", ml.getName());
		assertEquals(1.0, ml.getMult(), 0);
		Unit second = (Unit) subs.get(1);
		assertEquals(1.0, second.getMult(), 0);
		assertEquals(0.0, second.getOffset(), 0);
		assertEquals(0.0, second.getExpo(), 0);
		field(5).setText("-1");
		assertEquals(-1.0, ((Unit) editor.getSubUnits().get(0)).getExpo(), 0);
		Gui.click(editor, "Cancel");
		assertNull(editor.getResponse());
	}
}
