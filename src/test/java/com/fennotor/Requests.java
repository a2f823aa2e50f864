/*
 * A mark keeps the request log's size at the moment it was made. of filters only the later
 * entries, and await shifts its count by the matches before the mark. Tests sharing one backend
 * then see only their own requests.
 */
package com.fennotor;

import java.util.ArrayList;
import java.util.List;

/** The backend requests logged since a mark, so a test sees only its own even when classes share the backend. */
public final class Requests {

    private final int from;

    private Requests(int from) {
        this.from = from;
    }

    public static Requests mark() {
        // The current size of the log from TestBackend.requests("") becomes the index where this
        // test's requests begin.
        return new Requests(TestBackend.requests("").size());
    }

    /** The requests since the mark whose line contains the given text, oldest first. */
    public List<String> of(String text) {
        List<String> all = TestBackend.requests("");
        List<String> found = new ArrayList<>();
        // min keeps subList in range if the log is shorter than the mark.
        for (String line : all.subList(Math.min(from, all.size()), all.size())) if (line.contains(text)) found.add(line);
        return found;
    }

    /** Waits (ScreenKit.await) for more requests since the mark whose line contains the text than the given count; returns the latest. */
    public String await(String text, int before) throws Exception {
        // The count passed on is the matches before the mark plus before. Example: 3 matching
        // before the mark and before 1 gives 4.
        return ScreenKit.await(text, (int) TestBackend.requests("").subList(0, from).stream().filter(l -> l.contains(text)).count() + before);
    }
}
