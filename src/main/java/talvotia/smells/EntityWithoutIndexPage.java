/*
 * Reports every Entity below the root that no IndexPage points at through getEntity, each as a
 * one-element occurrence list. Both collectors walk the whole containment tree first, and
 * findSmell then checks each entity against every index page.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.Entity;
import talvotia.IndexPage;

public class EntityWithoutIndexPage implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		// Occurrences come out in the tree-walk order of the entities, and an empty list means no
		// entity has the smell.
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<IndexPage> indexPages = getAllIndexPages(root);
		
		for (Entity entity : entities) {
			boolean isReferenced = false;
			for (IndexPage indexPage : indexPages) {
				// The match uses object identity, and the loop stops at the first page found
				// because one index page clears the entity.
				if (indexPage.getEntity() == entity) {
					isReferenced = true;
					break;
				}
			}
			if (!isReferenced) {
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
	
	/**
	 * Any instance of IndexPage is collected, including instances of its subtypes.
	 */
	private List<IndexPage> getAllIndexPages(EObject root) {
		List<IndexPage> indexPages = new ArrayList<IndexPage>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof IndexPage) {
                indexPages.add((IndexPage) eObject);
            }
		}
		return indexPages;
	}

}
