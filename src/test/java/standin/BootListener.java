package standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the stand-in loader (mixins applied, entrypoints called) before JUnit loads any test class,
// only in the forked test JVM that Surefire starts with -Dstandin.boot=true.
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (Boolean.getBoolean("standin.boot")) Loader.boot();
    }
}
