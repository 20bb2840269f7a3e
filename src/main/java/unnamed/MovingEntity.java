/*
 * Base for bodies that move themselves: it keeps a draw width/height and a layer next to the hit
 * area, and subclasses supply move().
 */
package unnamed;

public abstract class MovingEntity extends DualSensorBody {
	int layer;

	// track gfx width/ height
	float width;
	float height;

	public MovingEntity(float width, float height, int layer) {
		super(0,0,width,height);
		this.layer=layer;
		
		this.width = width;
		this.height = height;
	}

	public abstract void move(float deltaTime);

}
