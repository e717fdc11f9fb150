/*
 * Drives UnitsPanel through its buttons and checks the units list it edits in place. setUp gives
 * flow the subunits ml and second, gives ml the subunit litre, and passes all three units to the
 * panel. The add button and each unit button open a modal unit editor, so Gui.answer is armed
 * before Gui.click to fill that editor and press OK or Cancel.
 */
import static org.junit.Assert.*;

import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class UnitsPanelTest {
	ArrayList units = new ArrayList();
	Unit flow, ml, second;
	UnitsPanel panel;

	@Before
	public void setUp() {
		flow = new Unit("flow");
		ml = new Unit("ml");
		second = new Unit("second");
		ml.addSubUnit(new Unit("litre"));
		flow.addSubUnit(ml);
		flow.addSubUnit(second);
		units.add(flow);
		units.add(ml);
		units.add(second);
		panel = new UnitsPanel(new JFrame(), true, units);
	}

	/** In the unit editor: types the name, adds a subunit row and types its name. */
	static void typeUnit(Object editor, String name, String subName) {
		Container c = (Container) editor;
		Gui.type(c, 0, name);
		// Add subunit appends a row of five fields, so the new name field is fifth from the end;
		// with flow's two subunits that is index 1 + 3*5 - 5 = 11.
		Gui.button(c, "Add subunit").doClick();
		// name field, then five fields a row, the subunit's name first
		Gui.type(c, Gui.all(c, JTextField.class).size() - 5, subName);
	}

	@Test
	public void addNewUnitAddsItWithTheTypedSubunits() throws Exception {
		// The editor is modal, so the click returns only after the Timer has filled it and pressed
		// OK.
		Gui.answer("OK", w -> typeUnit(w, "volume", "litre"));
		Gui.click(panel, "Add a new unit");
		assertEquals(4, units.size());
		Unit added = (Unit) units.get(3);
		assertEquals("volume", added.getName());
		assertEquals(1, added.getSubUnits().size());
		assertEquals("litre", ((Unit) added.getSubUnits().get(0)).getName());
		assertNotNull(Gui.button(panel, "volume"));
		assertNotNull(Gui.button(panel, "Delete volume"));
	}

	@Test
	public void unitButtonRenamesAndReplacesSubunits() throws Exception {
		Gui.answer("OK", w -> typeUnit(w, "rate", "hour"));
		Gui.click(panel, "flow");
		assertEquals("rate", flow.getName());
		// The two old subunits come back as new Unit objects with the same names, and the typed
		// one is appended third.
		assertEquals(3, flow.getSubUnits().size());
		assertNotSame(ml, flow.getSubUnits().get(0));
		assertEquals("ml", ((Unit) flow.getSubUnits().get(0)).getName());
		assertEquals("hour", ((Unit) flow.getSubUnits().get(2)).getName());
		assertNotNull(Gui.button(panel, "rate"));
		assertNull(Gui.button(panel, "flow"));
		// a subunit keeps its own subunits, also when OK is pressed without adding a row
		assertEquals(ml.getSubUnits(), ((Unit) flow.getSubUnits().get(0)).getSubUnits());
		Gui.answer("OK", null);
		Gui.click(panel, "rate");
		assertEquals(ml.getSubUnits(), ((Unit) flow.getSubUnits().get(0)).getSubUnits());
	}

	@Test
	public void deleteRemovesOnlyTheFirstUnitOfThatName() throws Exception {
		// With two units named ml, the delete removes the one earlier in the list and keeps ml2.
		Unit ml2 = new Unit("ml");
		units.add(ml2);
		Gui.click(panel, "Delete ml");
		assertEquals(3, units.size());
		assertFalse(units.contains(ml));
		assertTrue(units.contains(ml2));
		// rebuilt: the add button, two a unit, OK and Cancel
		assertEquals(9, Gui.all(panel, JButton.class).size());
		assertNotNull(Gui.button(panel, "Delete ml"));
	}

	@Test
	public void cancelInTheUnitEditorChangesNothing() throws Exception {
		// Cancel must leave the list and flow untouched, down to the same subunit objects.
		Gui.answer("Cancel", w -> Gui.type(w, 0, "x"));
		Gui.click(panel, "Add a new unit");
		assertEquals(3, units.size());

		Gui.answer("Cancel", w -> typeUnit(w, "x", "y"));
		Gui.click(panel, "flow");
		assertEquals("flow", flow.getName());
		assertSame(ml, flow.getSubUnits().get(0));
		assertEquals(2, flow.getSubUnits().size());
	}

	@Test
	public void okAnswersOkAndCancelNull() throws Exception {
		Gui.click(panel, "OK");
		assertEquals("OK", panel.getResponse());
		Gui.click(panel, "Cancel");
		assertNull(panel.getResponse());
	}
}
