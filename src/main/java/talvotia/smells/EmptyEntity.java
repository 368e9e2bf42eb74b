/*
 * Reports as a smell every Entity below the root whose attribute list and reference list are both
 * empty, each as its own one-element occurrence list. getAllEntities walks the containment tree
 * once, and findSmell filters that list in walk order.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.Entity;

public class EmptyEntity implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		
		for (Entity entity : entities) {
			// Both lists must be empty, so an entity that has only references, or only attributes,
			// is not reported.
			if (entity.getAttributes().isEmpty() && entity.getReferences().isEmpty()) {
				LinkedList<EObject> result = new LinkedList<EObject>();
				result.add(entity);
				results.add(result);
			}
		}
		
		return results;
	}
	
	private List<Entity> getAllEntities(EObject root) {
		List<Entity> entities = new ArrayList<Entity>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof Entity) {
                entities.add((Entity) eObject);
            }
		}
		return entities;
	}

}
