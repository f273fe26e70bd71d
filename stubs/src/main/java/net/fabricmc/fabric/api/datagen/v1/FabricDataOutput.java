// Stand-in for the host (Fabric API): the output folder of a mod's data pack.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataOutput {
    private final String modId;
    private final Path path;

    // Glue ctor: the mod whose files are generated and the folder they go to.
    public FabricDataOutput(String modId, Path path) {
        this.modId = modId;
        this.path = path;
    }

    public String getModId() {
        return modId;
    }

    // Glue (real DataOutput.getPath): the root of the output.
    public Path getPath() {
        return path;
    }
}
