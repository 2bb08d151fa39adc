/*
 * Contract for a unit of work that is started through execute.
 */
package com.quaririo.zygnearchitecture.domain.interactors.base;

public interface Interactor {

  void execute();

}
