// Stand-in of DataFixerUpper's Codec, only a type here: not the library.
package com.mojang.serialization;

public interface Codec<A> {
}
