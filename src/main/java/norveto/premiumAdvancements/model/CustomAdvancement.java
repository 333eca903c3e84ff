/*
 * Holds an advancement's allowed world names in a mutable list that callers change directly
 * through the getter.
 */
package norveto.premiumAdvancements.model;

import java.util.ArrayList;
import java.util.List;

public class CustomAdvancement {

    private final List<String> allowedWorlds = new ArrayList<>();

    public List<String> getAllowedWorlds() {
        return allowedWorlds;
    }
}
