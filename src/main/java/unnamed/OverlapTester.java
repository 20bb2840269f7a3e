/*
 * Static overlap tests for circles, axis-aligned rectangles and points. A rectangle's position is
 * its minimum corner, with width and height extending in the positive directions.
 */
package unnamed;

public final class OverlapTester 
{
	public static boolean circleOverlapsRect(Circle c, Rectangle r)
	{
		float closestX = c.center.x;
		float closestY = c.center.y;

		// Clamps the centre to the rectangle to find the nearest point. For example, a radius-1
		// circle at (5,1) against a rectangle at (0,0) sized 4x2 clamps to (4,1); the distance
		// squared is 1, which is not less than 1, so there is no overlap.
		if(c.center.x < r.position.x) closestX = r.position.x;
		else if(c.center.x > r.position.x + r.width) closestX = r.position.x + r.width;

		if(c.center.y < r.position.y) closestY = r.position.y;
		else if(c.center.y > r.position.y + r.height) closestY = r.position.y + r.height;

		return c.center.distanceSquaredFrom(closestX, closestY) < (c.radius * c.radius);
	}	

	public static boolean circleContainsPoint(Circle c, Vector2 p)
	{
		return c.center.distanceSquaredTo(p) < (c.radius * c.radius);
	}

	public static boolean rectOverlapsRect(Rectangle r1, Rectangle r2)
	{
		// The comparisons are strict, so rectangles that only share an edge do not overlap;
		// rectContainsPoint below is inclusive at the edges.
		return (r1.position.x < r2.position.x + r2.width && r1.position.x + r1.width > r2.position.x 
				&& r1.position.y < r2.position.y + r2.height && r1.position.y + r1.height > r2.position.y);
	}	

	public static boolean rectContainsPoint(Rectangle r, Vector2 p)
	{
		return (r.position.x <= p.x && r.position.x + r.width >= p.x && r.position.y <= p.y && r.position.y + r.height >= p.y);
	}
}
