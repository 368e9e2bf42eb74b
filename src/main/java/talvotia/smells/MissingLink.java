/*
 * Reports every IndexPage below the root that the hypertext layer's start page has no outgoing
 * link to, each as a one-element occurrence list. Only links held directly by the start page
 * count; links on other pages do not.
 */
package talvotia.smells;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.IndexPage;
import talvotia.Link;
import talvotia.StaticPage;
import talvotia.WebModel;

public class MissingLink implements IModelSmellFinder {

	@Override
	public LinkedList<LinkedList<EObject>> findSmell(EObject root) {
		LinkedList<LinkedList<EObject>> results = new LinkedList<LinkedList<EObject>>();
		
		List<IndexPage> indexPages = getAllIndexPages(root);
		// Root must be a WebModel, or the cast throws ClassCastException; the start page is looked
		// up once and reused for every index page.
		StaticPage startPage = ((WebModel) root).getHypertextLayer().getStartPage();
		
		for (IndexPage indexPage : indexPages) {
			boolean isLinked = false;
			for (Link link : startPage.getLinks()) {
				// The target is compared by identity, and the first matching link ends the search.
				if (link.getTarget() == indexPage) {
					isLinked = true;
					break;
				}
			}
			if (!isLinked) {
				LinkedList<EObject> result = new LinkedList<EObject>();
				result.add(indexPage);
				results.add(result);
			}
		}
		
		return results;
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

}
