/*
 * Callbacks that GameWorld makes through the listener given to setListener, one call each time an
 * event happens during update or fireEmp; some come every frame while a contact lasts.
 */
package unnamed;

/**
 * Game events that have a sound; TimedSoundPlayer plays them.
 */
public abstract interface GameEvents {
  public abstract void spikedShot();

  /**
   * Receives the attacker's type code; types 6, 7 and 14 get tankExplode or flyingAlligatorKilled
   * instead.
   */
  public abstract void explosion(int type);

  public abstract void spikedHit();

  public abstract void alert();

  public abstract void shot();

  public abstract void newAlien();

  public abstract void stealthDive();

  /**
   * Sent with each damage to the craft, so contact damage repeats it every frame.
   */
  public abstract void collision();

  public abstract void tankExplode();

  public abstract void bonus();

  public abstract void laser1();

  public abstract void motherShipHit();

  public abstract void flyingAlligatorKilled();

  public abstract void shieldShipVisible();

  public abstract void eggShot();

  public abstract void shieldGiven();

  public abstract void womanCapture();

  public abstract void manCapture2();

  public abstract void manHit();

  public abstract void womanHit();

  public abstract void transportShipSound();

  public abstract void scorpion();

  public abstract void groundAlligatorHit();

  public abstract void antiFireBlast();

  public abstract void hatchOpen();

  public abstract void insectShot();
}
