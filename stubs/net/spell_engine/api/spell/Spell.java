// Stand-in for Spell Engine's Spell: a spell and its impacts.
package net.spell_engine.api.spell;

import java.util.ArrayList;
import java.util.List;

public class Spell {
    public List<Impact> impacts = new ArrayList<>();

    /** One impact of the spell: the damage it deals. */
    public static class Impact {
        public float damage;

        public Impact(float damage) {
            this.damage = damage;
        }
    }
}
