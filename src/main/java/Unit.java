/*
 * Holds a named unit of measure with a multiplier, exponent, prefix and additive offset, plus a
 * list of further Unit objects it is built from, so units can nest into a tree. The sub-unit list
 * is handed out live by getSubUnits and edited in place.
 */
import java.util.ArrayList;

public class Unit {
	protected	String 		name;
	protected	Double 		multiplyer;
	protected	Double 		exponent;
	protected	String		prefix; //"nano", "femto", "milli",...
	protected   Double		offset;
	/**
	 * Raw list whose elements other code casts to Unit, so only Unit objects should be added.
	 */
	protected	ArrayList 	subUnits;
	
	public Unit(){
		name = "";
		subUnits = new ArrayList();
		prefix = "";
		exponent = 0.0;
		multiplyer = 1.0;
		offset = 0.0;
	}	
	
	public Unit(String name){
		this.name = name;
		subUnits = new ArrayList();
		prefix = "";
		exponent = 0.0;
		multiplyer = 1.0;
		offset = 0.0;
	}
	
	/**
	 * Starts with an empty list of sub-units.
	 */
	public Unit(String name, String prefix, Double exponent, Double multiplyer, Double offset){
		this.name = name;
		subUnits = new ArrayList();
		this.prefix = prefix;
		this.exponent = exponent;
		this.multiplyer = multiplyer;
		this.offset = offset;
		}
	
	public void clearSubs(){
		subUnits.clear();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Double getMult() {
		return multiplyer;
	}
	
	public void setMult(Double multiplyer) {
		this.multiplyer = multiplyer;
	}
	
	public Double getExpo() {
		return exponent;
	}
	
	public void setExpo(Double exponent) {
		this.exponent = exponent;
	}
	
	public Double getOffset() {
		return offset;
	}
	
	public void setOffset(Double offset) {
		this.offset = offset;
	}
	
	public String getPref() {
		return prefix;
	}
	
	public void setPref(String prefix) {
		this.prefix = prefix;
	}
	
	public void addSubUnit(Unit u){
		subUnits.add(u);
	}
	
	public ArrayList getSubUnits(){
		return subUnits;
	}

	/** Returns whether this unit has no multiplier, exponent, prefix or offset. */
	public boolean isBare()
	{
		// The defaults set by the first two constructors (1, 0, "", 0) make a new unit bare. A
		// null prefix passed to the five-argument constructor would make this call throw.
		if (getMult() == 1 && getExpo() == 0 && getPref().equals("") && getOffset() == 0 )
			return true;
		return false;
	}

}
