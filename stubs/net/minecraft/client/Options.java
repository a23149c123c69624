// Stand-in for the game's options.
package net.minecraft.client;

public class Options {
    public final KeyMapping[] keyMappings;
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0);
    private final OptionInstance<Boolean> highContrast = new OptionInstance<>(false);

    /**
     * Takes the mappings given; the game builds its own.
     */
    public Options(KeyMapping... keyMappings) { this.keyMappings = keyMappings; }

    public OptionInstance<Double> screenEffectScale() { return screenEffectScale; }
    public OptionInstance<Boolean> highContrast() { return highContrast; }
}
