package com.caltedor.myapplication.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built at run time for Gson, e.g. ResultBean&lt;List&lt;X&gt;&gt; as
 * new ParameterizedTypeImpl(ResultBean.class, new Type[]{new ParameterizedTypeImpl(List.class, new Type[]{X.class})}).
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public String toString() {
        return raw.getName() + Arrays.toString(args);
    }
}
