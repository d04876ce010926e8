package com.gardarix.hxs.model;

/**
 * Turns a source model of type S into a target model of type T.
 */
public interface IModelTransformer<S, T> {

	T transform(S source);
}
