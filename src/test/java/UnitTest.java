/*
 * Checks that a unit is bare only while its prefix and numbers keep their defaults, whether or not
 * it has subunits, and that clearSubs empties its subunits.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class UnitTest {
	@Test
	public void bareOnlyWithoutMultiplierExponentPrefixOrOffset() {
		assertTrue(new Unit().isBare());
		Unit litre = new Unit("litre");
		litre.addSubUnit(new Unit("ml"));
		assertTrue(litre.isBare());
		// Each case changes one setting away from the defaults "", 0.0, 1.0, 0.0.
		assertFalse(new Unit("u", "milli", 0.0, 1.0, 0.0).isBare());
		assertFalse(new Unit("u", "", 2.0, 1.0, 0.0).isBare());
		assertFalse(new Unit("u", "", 0.0, 1000.0, 0.0).isBare());
		assertFalse(new Unit("u", "", 0.0, 1.0, -51.0).isBare());
	}

	@Test
	public void unitBuiltFromItsValuesTakesSubunits() {
		Unit u = new Unit("u", "milli", 0.0, 1.0, 0.0);
		u.addSubUnit(new Unit("litre"));
		u.clearSubs();
		assertEquals(0, u.getSubUnits().size());
	}
}
