/*
 * Declares an empty class with no fields, methods or interface.
 */
package com.alvonix.game.biubiuPig.model.coin;

public class CoinAssembly_letter2
{
    
}
