package unnamed;

/**
 * Plays a sound for each game event and rate-limits most of them. Each limited method writes the
 * time since its last play into one host field and keeps its last-play stamp in another, whatever
 * those fields are named.
 */
final class TimedSoundPlayer implements GameEvents {
    final MissionScreen host;

    TimedSoundPlayer(MissionScreen host) {
        this.host = host;
    }

    /**
     * The time unit is System.nanoTime() * 1e-10, which is tens of seconds, so 0.2 means 2 seconds
     * between spiked-shot sounds. Only differences count, since nanoTime has an arbitrary origin.
     * The stamp moves only when the sound plays, so calls inside the window are dropped, not
     * deferred.
     */
    @Override public final void spikedShot() {
        host.hudOffsetX = System.nanoTime() * 1.0E-10F - host.hudScale;
        if (host.hudOffsetX > 0.2F) {
            Assets.playSound(Assets.spikedShotSound);
            host.hudScale = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * Both explosion types share one stamp, ammoUsed. A stealth-kill sound therefore also blocks a
     * plain explosion sound for 1.5 seconds, and the reverse.
     */
    @Override public final void explosion(int type) {
        host.shotCooldown = System.nanoTime() * 1.0E-10F - host.ammoUsed;
        if (host.shotCooldown > 0.15F) {
            if (type == 1) {
                Assets.playSound(Assets.stealthKillSound);
            } else {
                Assets.playSound(Assets.explosionSound);
            }
            host.ammoUsed = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void spikedHit() {
        host.missionProgress = System.nanoTime() * 1.0E-10F - host.hudOffsetY;
        if (host.missionProgress > 0.15F) {
            Assets.playSound(Assets.spikedHitSound);
            host.hudOffsetY = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * Not rate-limited, so every call plays. The same holds for bonus, transportShip, shieldGiven,
     * transportShipSound, antiFireBlast and hatchOpen.
     */
    @Override public final void alert() {
        Assets.playSound(Assets.alertSound);
    }

    /**
     * 0.25 units is 2.5 seconds between shot sounds.
     */
    @Override public final void shot() {
        host.cameraX = System.nanoTime() * 1.0E-10F - host.lastTouchX;
        if (host.cameraX > 0.25F) {
            Assets.playSound(Assets.shotSound);
            host.lastTouchX = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void newAlien() {
        host.fuelUsed = System.nanoTime() * 1.0E-10F - host.shieldUsed;
        if (host.fuelUsed > 0.15F) {
            Assets.playSound(Assets.newAlienSound);
            host.shieldUsed = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void stealthDive() {
        host.spawnTimer = System.nanoTime() * 1.0E-10F - host.bombTimer;
        if (host.spawnTimer > 0.15F) {
            Assets.playSound(Assets.stealthDiveSound);
            host.bombTimer = System.nanoTime() * 1.0E-10F;
        }
    }

    /**
     * Collision and laser1 use the longest gap, 0.5 units or 5 seconds.
     */
    @Override public final void collision() {
        host.cameraY = System.nanoTime() * 1.0E-10F - host.cannonAngle;
        if (host.cameraY > 0.5F) {
            Assets.playSound(Assets.collisionSound);
            host.cannonAngle = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void tankExplode() {
        host.tiltX = System.nanoTime() * 1.0E-10F - host.tiltY;
        if (host.tiltX > 0.15F) {
            Assets.playSound(Assets.tankExplodeSound);
            host.tiltY = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void bonus() {
        Assets.playSound(Assets.bonusSound);
    }

    @Override public final void laser1() {
        host.steerTimer = System.nanoTime() * 1.0E-10F - host.steerAngle;
        if (host.steerTimer > 0.5F) {
            Assets.playSound(Assets.laser1Sound);
            host.steerAngle = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void motherShipHit() {
        host.hitFlashTimer = System.nanoTime() * 1.0E-10F - host.shakeX;
        if (host.hitFlashTimer > 0.15F) {
            Assets.playSound(Assets.motherShipHitSound);
            host.shakeX = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void flyingAlligatorKilled() {
        host.minDelta = System.nanoTime() * 1.0E-10F - host.lastFrameTime;
        if (host.minDelta > 0.2F) {
            Assets.playSound(Assets.flyingAlligatorKilledSound);
            host.lastFrameTime = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void transportShip() {
        Assets.playSound(Assets.shieldShipVisibleSound);
    }

    @Override public final void eggShot() {
        host.shakeY = System.nanoTime() * 1.0E-10F - host.hudAlpha;
        if (host.shakeY > 0.2F) {
            Assets.playSound(Assets.eggShotSound);
            host.hudAlpha = System.nanoTime() * 1.0E-10F;
        }
    }

    @Override public final void shieldGiven() {
        Assets.playSound(Assets.shieldGivenSound);
    }

    /**
     * Here the stamp is taken before playing. Nothing reads it in between, so the result matches
     * the play-then-stamp order used above.
     */
    @Override public final void womanCapture() {
        host.fuelLevel = System.nanoTime() * 1.0E-10F - host.fadeAlpha;
        if (host.fuelLevel > 0.2F) {
            host.fadeAlpha = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.womanCaptureSound);
        }
    }

    @Override public final void manCapture2() {
        host.waveCounter = System.nanoTime() * 1.0E-10F - host.waveTimer;
        if (host.waveCounter > 0.2F) {
            host.waveTimer = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.manCapture2Sound);
        }
    }

    @Override public final void manHit() {
        host.zoomLevel = System.nanoTime() * 1.0E-10F - host.shieldLevel;
        if (host.zoomLevel > 0.2F) {
            host.shieldLevel = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.manHitSound);
        }
    }

    @Override public final void womanHit() {
        host.flashAlpha = System.nanoTime() * 1.0E-10F - host.recoilTimer;
        if (host.flashAlpha > 0.2F) {
            host.recoilTimer = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.womanHitSound);
        }
    }

    @Override public final void transportShipSound() {
        Assets.playSound(Assets.transportShipSound);
    }

    @Override public final void scorpion() {
        host.bobTimer = System.nanoTime() * 1.0E-10F - host.slotKnobTick;
        if (host.bobTimer > 0.15F) {
            host.slotKnobTick = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.scorpionSound);
        }
    }

    @Override public final void groundAlligatorHit() {
        host.rumbleY = System.nanoTime() * 1.0E-10F - host.rumbleX;
        if (host.rumbleY > 0.15F) {
            host.rumbleX = System.nanoTime() * 1.0E-10F;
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
     * This is the shortest gap, 0.1 units or one second.
     */
    @Override public final void insectShot() {
        host.gravity = System.nanoTime() * 1.0E-10F - host.deltaScale;
        if (host.gravity > 0.1F) {
            host.deltaScale = System.nanoTime() * 1.0E-10F;
            Assets.playSound(Assets.insectShotSound);
        }
    }
}
