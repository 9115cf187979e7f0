/*
 * Adds an "Export Configs" button near the bottom-left of class_429 at the end of its init.
 * Clicking it backs up selected mod configs and game folders into backupDir through
 * ConfigAPI.exportConfigsBackup, and copies options.txt and emotecraft.json into an Other
 * subfolder. It then writes instructions.txt describing where each item goes back, opens backupDir
 * in the file explorer and relabels the button. Both paths are computed once, when the class
 * loads.
 */
package com.selvavia.elysium.mixin.client.screens;

import java.nio.file.Path;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;

import org.branedor.coreutils.config.ConfigAPI;
import org.branedor.coreutils.config.FileAPI;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_429.class)
public abstract class OptionsScreenMixin extends class_437 {
    /**
     * Every export writes under the Fabric config path at elysium/backupConfig.
     */
    @Unique
    private static final Path backupDir = ConfigAPI.getFabricConfigPath().resolve("elysium/backupConfig");
    @Unique
    private static final Path minecraftDir = ConfigAPI.getFabricConfigPath().toFile().getParentFile().toPath();

    protected OptionsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    public void addBackupButtons(CallbackInfo ci) {
        addExportButton();
    }

    @Unique
    public void addExportButton() {
        // Placed at x 20 and 35 above the bottom edge: with field_22790 = 480, the 100x20 button
        // sits at y 445.
        this.method_37063(new class_4185(20, this.field_22790 - 35, 100, 20, class_2561.method_30163("Export Configs"),  button -> {
            // The five sources listed here must match the left column of the instructions.txt
            // written below, since that file tells the user where each one goes back.
            ConfigAPI.exportConfigsBackup(backupDir, true,
                    new Path[]{
                        ConfigAPI.getModConfigPath("stendhal"),
                        ConfigAPI.getModConfigPath("roughlyenoughitems"),
                        minecraftDir.resolve("screenshots"),
                        minecraftDir.resolve("shaderpacks"),
                        minecraftDir.resolve("ESM")
                    }
            );
            // options.txt and emotecraft.json go into Other/, matching the last two lines of the
            // instructions text.
            FileAPI.tryCopyFile(minecraftDir.resolve("options.txt").toFile(), backupDir.resolve("Other/options.txt"), true);
            FileAPI.tryCopyFile(ConfigAPI.getFabricConfigPath().resolve("emotecraft.json").toFile(), backupDir.resolve("Other/emotecraft.json"), true);
            FileAPI.tryCreateFile(
                    backupDir.resolve("instructions.txt").toFile(),
                    "# Step 1\n" +
                    "EN: Copy this folder content to somewhere else\n" +
                    "IT: Copia il contenuto di questa cartella da qualche altra parte\n" +
                    "\n" +
                    "# Step 2\n" +
                    "EN: To the left there are the files/folders in this folder, on the right there is the destination\n" +
                    "folder/file you need to paste them in the pack\n" +
                    "IT: A sinistra ci sono i file/cartelle presenti in questa cartella, a destra dove vanno incollati\n" +
                    "dentro il pack\n" +
                    "\n" +
                    "stendhal                => minecraft/config/stendhal\n" +
                    "roughlyenoughitems      => minecraft/config/roughlyenoughitems\n" +
                    "screenshots             => minecraft/screenshots\n" +
                    "shaderpacks             => minecraft/shaderpacks\n" +
                    "ESM                     => minecraft/ESM\n" +
                    "Other/options.txt       => minecraft/options.txt\n" +
                    "Other/emotecraft.json   => minecraft/config/emotecraft.json\n"
            );
            // Runs after all files are written, so the opened folder already holds the export; the
            // button label is changed only afterwards, and its § prefix is a formatting code.
            FileAPI.openInExplorer(backupDir);
            button.method_25355(class_2561.method_30163("§2Export Done"));
        }));
    }
}
