package com.evrotia.gray;

/**
 * Owner of the game-side listeners that GameActivity builds with itself.
 */
public interface GameListeners {
}
