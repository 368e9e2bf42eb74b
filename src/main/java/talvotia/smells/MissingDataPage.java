/*
 * Reports each Entity that at least one IndexPage points at but no DataPage does, pairing the
 * entity with an index page for it. All three collectors walk the whole containment tree before
 * checking starts, and findSmell then scans the index pages and the data pages for each entity.
 * Entities with no index page are skipped, so they never appear here even when they also lack a
 * data page.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.DataPage;
import talvotia.Entity;
import talvotia.IndexPage;

public class MissingDataPage implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<Entity> entities = getAllEntities(root);
		List<IndexPage> indexPages = getAllIndexPages(root);
		List<DataPage> dataPages = getAllDataPages(root);
		
		for (Entity entity : entities) {
			boolean isReferencedByIndexPage = false;
			IndexPage indexPage = null;
			// keeps the last index page that references the entity
			for (IndexPage anIndexPage : indexPages) {
				// Unlike the data-page loop below, this loop does not break, so with index pages A
				// and then B for the same entity in walk order, B is the one reported.
				if (anIndexPage.getEntity() == entity) {
					isReferencedByIndexPage = true;
					indexPage = anIndexPage;
				}
			}
			if (isReferencedByIndexPage) {
				boolean isReferencedByDataPage = false;
				for (DataPage dataPage : dataPages) {
					// One data page found by identity is enough, and the loop stops there.
					if (dataPage.getEntity() == entity) {
						isReferencedByDataPage = true;
						break;
					}
				}
				if (!isReferencedByDataPage) {
					LinkedList<EObject> result = new LinkedList<EObject>();
					result.add(entity);
					// Each occurrence has exactly two elements: the entity first, then the chosen
					// index page.
					result.add(indexPage);
					results.add(result);
				}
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
	
	private List<DataPage> getAllDataPages(EObject root) {
		List<DataPage> dataPages = new ArrayList<DataPage>();
		TreeIterator<EObject> iter = root.eAllContents();
		while (iter.hasNext()) {
			EObject eObject = iter.next();
            if (eObject instanceof DataPage) {
                dataPages.add((DataPage) eObject);
            }
		}
		return dataPages;
	}

}
