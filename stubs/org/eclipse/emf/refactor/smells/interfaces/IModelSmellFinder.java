package org.eclipse.emf.refactor.smells.interfaces;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

/**
 * Stand-in for the EMF Refactor interface that its host calls on each registered model smell
 * finder. EMF Refactor is served by no registry, so this holds only the member the finders use.
 */
public interface IModelSmellFinder {

	/**
	 * Returns each smell found under the root as a group of model elements.
	 */
	LinkedList<LinkedList<EObject>> findSmell(EObject root);

}
