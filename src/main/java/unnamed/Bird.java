/*
 * Moves a sprite in a straight line at a fixed angle. configure() places it and picks its size and
 * heading from a kind number from 0 to 9. move() then advances it along that heading each frame
 * and syncs the bounds.
 */
package unnamed;

public final class Bird extends MovingEntity {

	int kind;
	public float heading = 0; 

	float dirX = 0;
	float dirY = 0;

	public Bird() {
		super(1, 1, 1); // dimensions

		// this allows us to move the sprite
		velocity.x = 3; 
		velocity.y = 3;
	}

	@Override
	public void move(float deltaTime) {
		// The heading is in radians, and cos/sin give a unit direction. Because velocity is 3 on
		// both axes, the sprite covers 3 units per second along the heading. With heading 0 and
		// deltaTime 0.5, dirX is 1 and dirY is 0, so x grows by 1.5 and y stays put.
		dirX = (float) Math.cos(heading);
		dirY = (float) Math.sin(heading);

		// change position
		position.y += velocity.y * deltaTime * dirY;
		position.x += velocity.x * deltaTime * dirX;

		// update bounds x and y
		bounds.position.copy(position);

	}
	/**
	 * Sets only the position, the MovingEntity width/height fields and the heading. The bounds are
	 * not touched here and only follow the position on the next move(). A kind outside 0 to 9
	 * keeps whatever size and heading were set before.
	 */
	public void configure(float x, float y, int type)
	{
		this.position.x = x;
		this.position.y = y;
		this.kind = type;
		
		if(kind == 0) {
			width = 0.5f;
			height = 0.5f;
			heading = 1.256f;
		}
		else if(kind == 1) {
			width = 1;
			height = 0.6f;
			heading = 0.942f;
		}
		else if(kind == 2) {
			width = 1.1f;
			height = 0.7f;
			heading = 0.628f;
		}
		else if(kind == 3) {
			width = 1;
			height = 0.7f;
			heading = 0.314f;
		}
		else if(kind == 4) {
			width = 0.91f;
			height = 0.68f;
			heading = 2.512f;
		}
		else if(kind == 5) {
			width = 1.17f;
			height = 1.13f;
			heading = 2.826f;
		}
		else if(kind == 6) {
			width = 0.85f;
			height = 0.83f;
			heading = 4.71f;
		}
		else if(kind == 7) {
			width = 1.5f;
			height = 0.75f;
			heading = 5.024f;
		}
		else if(kind == 8) {
			width = 1.15f;
			height = 0.575f;
			heading = 5.338f;
		}
		else if(kind == 9) {
			width = 0.9f;
			height = 0.7f;
			heading = 5.652f;
		}

	}

}
