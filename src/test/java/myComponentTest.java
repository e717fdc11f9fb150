/*
 * Checks how myComponent places its variables and answers hit tests. Variables go into columns by
 * pub (1 for in, 2 for empty, 3 for out), and each takes the next row of its column as it is
 * added. Lookups by column and row give an id of -1 for an empty cell. setUp places the box at 10,
 * 20, 94 wide and 64 high.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class myComponentTest {
	myComponent comp;
	Variable a, b, c, d;

	/** Adds a variable with this name, pub and colour to comp. */
	static Variable variable(myComponent comp, int id, String name, String pub, Color color) {
		Variable v = new Variable(id, 1);
		v.setName(name);
		v.setPub(pub);
		v.setColor(color);
		comp.addVariable(v);
		return v;
	}

	@Before
	public void setUp() {
		comp = new myComponent(1);
		comp.setName("cell");
		comp.reshape(10, 20, 94, 64);
		a = variable(comp, 4, "a", "in", Color.red);
		b = variable(comp, 5, "b", "", Color.green);
		c = variable(comp, 6, "c", "out", Color.blue);
		d = variable(comp, 7, "d", "in", Color.yellow);
	}

	@Test
	public void variablesSortIntoColumnsByPubWithARowEach() {
		assertEquals(0, a.getCRow());
		assertEquals(1, d.getCRow());
		assertEquals(0, b.getCRow());
		assertEquals(0, c.getCRow());
		assertSame(d, comp.variableFromColRow(1, 1));
		assertSame(b, comp.variableFromColRow(2, 0));
		assertEquals(6, comp.variableIDfromColRow(3, 0));
		assertEquals(-1, comp.variableIDfromColRow(3, 1));
		// An empty cell yields a Variable with id -1, not null.
		assertEquals(-1, comp.variableFromColRow(2, 1).getID());
		assertSame(c, comp.variableByName("c"));
		assertNull(comp.variableByName("e"));

		// Deleting by id, here a's 4, moves d up to row 0 of the in column.
		comp.deleteVariable(4);
		assertEquals(0, d.getCRow());
		assertSame(d, comp.variableFromColRow(1, 0));
		d.setPub("out");
		// After d's pub changes, updateVariableRows puts it in the out column below c, at row 1.
		comp.updateVariableRows();
		assertEquals(1, d.getCRow());
		assertEquals(0, comp.numVarIn());
	}

	@Test
	public void variableAtPointFindsColumnAndRow() {
		// thirds of 94 wide: in from 10, middle from 41, out from 72; two inputs of 32 pixels
		assertArrayEquals(new int[]{1, 1}, comp.variableAtPoint(20, 20 + 40));
		// x 50 lies in the middle third, 41 to 72, where b is the only variable, so the row is 0.
		assertArrayEquals(new int[]{2, 0}, comp.variableAtPoint(50, 30));
		assertArrayEquals(new int[]{3, 0}, comp.variableAtPoint(100, 30));
		comp.deleteVariable(5);
		// With b deleted the middle column is empty and the row comes back as -1.
		assertArrayEquals(new int[]{2, -1}, comp.variableAtPoint(50, 30));
	}

	@Test
	public void hitTestsMoveAndSize() {
		assertTrue(comp.containsPoint(10, 20));
		// The right edge at 10 + 94 = 104 lies outside.
		assertFalse(comp.containsPoint(104, 50));
		// One pixel in from the corner at 104, 84 hits the resize area; six pixels in does not.
		assertTrue(comp.containsResizePoint(103, 83));
		assertFalse(comp.containsResizePoint(98, 83));
		comp.moveBy(5, -5);
		assertTrue(comp.containsPoint(105, 15));
		assertFalse(comp.containsPoint(10, 20));
		comp.setSize(100, 40);
		assertEquals(120, comp.getWidth());
		assertEquals(45, comp.getHeight());
	}

	@Test
	public void drawPaintsTheBoxAndEachVariableInItsColumn() {
		comp.setColor(Color.gray);
		BufferedImage image = new BufferedImage(120, 100, BufferedImage.TYPE_INT_RGB);
		comp.draw(image.getGraphics());
		// columns 30 wide from x 12, 42 and 72; inputs 30 high from y 22 and 52, the others 60
		assertEquals(Color.red.getRGB(), image.getRGB(25, 35));
		assertEquals(Color.yellow.getRGB(), image.getRGB(25, 65));
		assertEquals(Color.green.getRGB(), image.getRGB(55, 65));
		assertEquals(Color.blue.getRGB(), image.getRGB(85, 35));
		assertEquals(Color.gray.getRGB(), image.getRGB(11, 21));
		assertEquals(Color.black.getRGB(), image.getRGB(10, 20));
	}
}
