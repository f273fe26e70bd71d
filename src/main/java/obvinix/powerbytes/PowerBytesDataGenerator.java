/*
 * Data-generation entry point that creates one pack and adds the language provider and the model
 * provider to it, so a single datagen run emits both outputs.
 */
package obvinix.powerbytes;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import obvinix.powerbytes.datagen.PbLanguageProvider;
import obvinix.powerbytes.datagen.PbModelProvider;

public class PowerBytesDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(PbLanguageProvider::new);
        pack.addProvider(PbModelProvider::new);
    }
}
