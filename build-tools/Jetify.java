/*
 * Loads Jetifier's default configuration, builds a processor from it and rewrites the archive
 * named by the first argument into the file named by the second. Both arguments are required.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/** Rewrites the android.support references of one library archive to AndroidX: Jetify in.aar out.aar */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, false, false, false, null);
        // The two files form a single input-to-output mapping, so each run converts exactly one
        // archive.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
