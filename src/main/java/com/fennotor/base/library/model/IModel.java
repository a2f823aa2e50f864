/*
 * Marker interface with no methods; every model must be Serializable.
 */
package com.fennotor.base.library.model;

import java.io.Serializable;

public interface IModel extends Serializable {
}
