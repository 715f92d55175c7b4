// Stand-in for Spell Engine's SpellContainer: the spells an item holds.
package net.spell_engine.api.spell.container;

public record SpellContainer(String content) {}
