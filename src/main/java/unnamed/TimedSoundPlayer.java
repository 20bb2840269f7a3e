/*
 * Turns game event callbacks into sound playback, with a minimum gap between plays for most
 * events. System.nanoTime times 1e-10 measures in units of ten seconds, so thresholds from 0.1 to
 * 0.5 mean gaps of 1 to 5 seconds. The elapsed value is written to the host on every call, played
 * or not. The stamp moves only when a sound plays, so calls inside the window do not extend it.
 * Each restamp reads the clock again, so the new stamp is at or after the time used for the check.
 */
package unnamed;

/**
 * Plays a sound for each game event and rate-limits most of them. Each limited method writes the
 * time since its last play into the host's <event>Elapsed field and keeps its last-play stamp in
 * <event>Stamp.
 */
final class TimedSoundPlayer implements GameEvents {
    /**
     * Every Elapsed and Stamp field lives on the host, so players sharing one host also share
     * their limits.
     */
    final MissionScreen host;

    TimedSoundPlayer(MissionScreen host) {
        this.host = host;
    }

    /**
     * The gap is 2 seconds. With the stamp at 100.0, a call at 100.15 stores 0.15 and stays
     * silent, and a call at 100.25 plays and restamps.
     */
    @Override public final void spikedShot() {
        host.spikedShotElapsed = System.nanoTime() * 1.0E-10F - host.spikedShotStamp;
        if (host.spikedShotElapsed > 0.2F) {
            Assets.playSound(Assets.spikedShotSound);
            host.spikedShotStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * Both explosion types share one stamp, explosionStamp. A stealth-kill sound therefore also
     * blocks a plain explosion sound for 1.5 seconds, and the reverse.
     */
    @Override public final void explosion(int type) {
        host.explosionElapsed = System.nanoTime() * 1.0E-10F - host.explosionStamp;
        if (host.explosionElapsed > 0.15F) {
            if (type == 1) {
                Assets.playSound(Assets.stealthKillSound);
            } else {
                Assets.playSound(Assets.explosionSound);
            }
            host.explosionStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * The gap is 1.5 seconds.
     */
    @Override public final void spikedHit() {
        host.spikedHitElapsed = System.nanoTime() * 1.0E-10F - host.spikedHitStamp;
        if (host.spikedHitElapsed > 0.15F) {
            Assets.playSound(Assets.spikedHitSound);
            host.spikedHitStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * Not rate-limited, so every call plays. The same holds for bonus, shieldShipVisible,
     * shieldGiven, transportShipSound, antiFireBlast and hatchOpen.
     */
    @Override public final void alert() {
        Assets.playSound(Assets.alertSound);
    }

    /**
     * At 0.25 the gap is 2.5 seconds.
     */
    @Override public final void shot() {
        host.shotElapsed = System.nanoTime() * 1.0E-10F - host.shotStamp;
        if (host.shotElapsed > 0.25F) {
            Assets.playSound(Assets.shotSound);
            host.shotStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * The gap is 1.5 seconds, the same as stealthDive, tankExplode and motherShipHit.
     */
    @Override public final void newAlien() {
        host.newAlienElapsed = System.nanoTime() * 1.0E-10F - host.newAlienStamp;
        if (host.newAlienElapsed > 0.15F) {
            Assets.playSound(Assets.newAlienSound);
            host.newAlienStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void stealthDive() {
        host.stealthDiveElapsed = System.nanoTime() * 1.0E-10F - host.stealthDiveStamp;
        if (host.stealthDiveElapsed > 0.15F) {
            Assets.playSound(Assets.stealthDiveSound);
            host.stealthDiveStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * At 0.5, this and laser1 have the longest gap, 5 seconds.
     */
    @Override public final void collision() {
        host.collisionElapsed = System.nanoTime() * 1.0E-10F - host.collisionStamp;
        if (host.collisionElapsed > 0.5F) {
            Assets.playSound(Assets.collisionSound);
            host.collisionStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void tankExplode() {
        host.tankExplodeElapsed = System.nanoTime() * 1.0E-10F - host.tankExplodeStamp;
        if (host.tankExplodeElapsed > 0.15F) {
            Assets.playSound(Assets.tankExplodeSound);
            host.tankExplodeStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void bonus() {
        Assets.playSound(Assets.bonusSound);
    }

    @Override public final void laser1() {
        host.laser1Elapsed = System.nanoTime() * 1.0E-10F - host.laser1Stamp;
        if (host.laser1Elapsed > 0.5F) {
            Assets.playSound(Assets.laser1Sound);
            host.laser1Stamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void motherShipHit() {
        host.motherShipHitElapsed = System.nanoTime() * 1.0E-10F - host.motherShipHitStamp;
        if (host.motherShipHitElapsed > 0.15F) {
            Assets.playSound(Assets.motherShipHitSound);
            host.motherShipHitStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * The gap is 2 seconds, the same as eggShot.
     */
    @Override public final void flyingAlligatorKilled() {
        host.flyingAlligatorKilledElapsed = System.nanoTime() * 1.0E-10F - host.flyingAlligatorKilledStamp;
        if (host.flyingAlligatorKilledElapsed > 0.2F) {
            Assets.playSound(Assets.flyingAlligatorKilledSound);
            host.flyingAlligatorKilledStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void shieldShipVisible() {
        Assets.playSound(Assets.shieldShipVisibleSound);
    }

    @Override public final void eggShot() {
        host.eggShotElapsed = System.nanoTime() * 1.0E-10F - host.eggShotStamp;
        if (host.eggShotElapsed > 0.2F) {
            Assets.playSound(Assets.eggShotSound);
            host.eggShotStamp = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void shieldGiven() {
        Assets.playSound(Assets.shieldGivenSound);
    }

    /**
     * From here on, the stamp is written before playSound, so the window starts even if playback
     * fails.
     */
    @Override public final void womanCapture() {
        host.womanCaptureElapsed = System.nanoTime() * 1.0E-10F - host.womanCaptureStamp;
        if (host.womanCaptureElapsed > 0.2F) {
            host.womanCaptureStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.womanCaptureSound);
        }
    }

    /**
     * The gap is 2 seconds, the same as manHit and womanHit.
     */
    @Override public final void manCapture2() {
        host.manCapture2Elapsed = System.nanoTime() * 1.0E-10F - host.manCapture2Stamp;
        if (host.manCapture2Elapsed > 0.2F) {
            host.manCapture2Stamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.manCapture2Sound);
        }
    }

    @Override public final void manHit() {
        host.manHitElapsed = System.nanoTime() * 1.0E-10F - host.manHitStamp;
        if (host.manHitElapsed > 0.2F) {
            host.manHitStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.manHitSound);
        }
    }

    @Override public final void womanHit() {
        host.womanHitElapsed = System.nanoTime() * 1.0E-10F - host.womanHitStamp;
        if (host.womanHitElapsed > 0.2F) {
            host.womanHitStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.womanHitSound);
        }
    }

    @Override public final void transportShipSound() {
        Assets.playSound(Assets.transportShipSound);
    }

    /**
     * The gap is 1.5 seconds, the same as groundAlligatorHit.
     */
    @Override public final void scorpion() {
        host.scorpionElapsed = System.nanoTime() * 1.0E-10F - host.scorpionStamp;
        if (host.scorpionElapsed > 0.15F) {
            host.scorpionStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.scorpionSound);
        }
    }

    @Override public final void groundAlligatorHit() {
        host.groundAlligatorHitElapsed = System.nanoTime() * 1.0E-10F - host.groundAlligatorHitStamp;
        if (host.groundAlligatorHitElapsed > 0.15F) {
            host.groundAlligatorHitStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.groundAlligatorHitSound);
        }
    }

    @Override public final void antiFireBlast() {
        Assets.playSound(Assets.antiFireBlastSound);
    }

    @Override public final void hatchOpen() {
        Assets.playSound(Assets.hatchOpenSound);
    }

    /**
     * At 0.1 this is the shortest gap, 1 second.
     */
    @Override public final void insectShot() {
        host.insectShotElapsed = System.nanoTime() * 1.0E-10F - host.insectShotStamp;
        if (host.insectShotElapsed > 0.1F) {
            host.insectShotStamp = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.insectShotSound);
        }
    }
}
