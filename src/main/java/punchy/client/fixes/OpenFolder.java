package punchy.client.fixes;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

/** Opens a folder in the system's file manager. */
public final class OpenFolder {

    private OpenFolder() {}

    /** Starts the system's opener on the folder; false when it cannot be started. */
    public static boolean open(Path dir) {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String opener = os.startsWith("windows") ? "explorer" : os.startsWith("mac") ? "open" : "xdg-open";
        try {
            new ProcessBuilder(opener, dir.toString()).start();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
