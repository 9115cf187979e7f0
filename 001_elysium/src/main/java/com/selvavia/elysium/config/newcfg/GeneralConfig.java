/*
 * Five boolean switches, all false by default; the implicit no-argument constructor lets
 * ElysiumConfig build a default instance when no file exists.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

@Comment("enableEternalNight will create a fake night for all the connecting clients")
public class GeneralConfig {
	public boolean houndDespawnAfterKill = false;
	public boolean nightShadeDespawnAfterKill = false;
	public boolean enableEternalNight = false;
	public boolean disableRevive = false;
	public boolean disableImmortality = false;
}
