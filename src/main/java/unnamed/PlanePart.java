/*
 * One 0.5 x 0.5 hit area tied to its Plane by a slot number. reposition() reuses it in place and
 * sets alpha back to 1.
 */
package unnamed;

public final class PlanePart extends DualSensorBody {
	
	public float alpha = 1;
	
	final Plane owner; 
	float originX = 0;
	int slot; 
	
	public PlanePart(Plane owner, float x, float y, int slotNumber) {
		super(x, y, 0.5f, 0.5f);
	
		this.owner = owner;
		slot = slotNumber;
		originX = x;
	}

	public void reposition(float x, float y, int slotNumber)  {
		this.position.x = x;
		this.position.y = y;
		slot = slotNumber;
		originX = x;
		alpha = 1;
	}
}
