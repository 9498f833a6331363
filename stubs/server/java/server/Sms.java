// Stand-in for the SMS gateway the app's server uses (not part of the app): nothing is sent; each
// message is appended as one line to the outbox file (stubs/server/outbox.txt, git-ignored).
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

public class Sms {
    public final Path outbox;

    public Sms(Path outbox) {
        this.outbox = outbox;
    }

    /** Appends "time to=<mobile> <text>" to the outbox. */
    public void send(String mobile, String text) {
        String line = LocalDateTime.now().withNano(0) + " to=" + mobile + " " + text.replace('\n', ' ') + "\n";
        try {
            Files.write(outbox, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
