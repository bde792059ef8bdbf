/*
 * A Gson TypeToken subclass that captures Object as its type argument.
 */
package com.pelvinex.data.service;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
