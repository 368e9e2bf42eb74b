package talvotia.example;

import java.util.LinkedList;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.refactor.smells.interfaces.IModelSmellFinder;

import talvotia.TalvotiaPackage;
import talvotia.smells.EmptyEntity;
import talvotia.smells.EntityWithoutDataPage;
import talvotia.smells.EntityWithoutIndexPage;
import talvotia.smells.MissingDataPage;
import talvotia.smells.MissingIndexPage;
import talvotia.smells.MissingLink;
import talvotia.smells.NoDynamicPage;

/**
 * Does the part of the EMF Refactor host, which cannot run here: loads the talvotia model file
 * named on the command line, calls each smell finder on its root and prints one line a group, the
 * finder's name and then each element of the group by its URI fragment.
 */
public class FindSmells {

	public static void main(String[] args) {
		// Without an argument this throws ArrayIndexOutOfBoundsException. The model's root is its
		// first content object.
		EObject root = load(args[0]);
		IModelSmellFinder[] finders = { new EmptyEntity(), new EntityWithoutDataPage(),
				new EntityWithoutIndexPage(), new MissingDataPage(), new MissingIndexPage(), new MissingLink(),
				new NoDynamicPage() };
		for (IModelSmellFinder finder : finders) {
			// Each group prints as one line. A finder that finds no groups prints nothing.
			for (LinkedList<EObject> group : finder.findSmell(root)) {
				StringBuilder line = new StringBuilder(finder.getClass().getSimpleName() + ":");
				for (EObject element : group) {
					// The fragment has the form the test uses, such as //@entities.3, so printed
					// lines can be checked against it.
					line.append(' ').append(EcoreUtil.getURI(element).fragment());
				}
				System.out.println(line);
			}
		}
	}

	/**
	 * Loads a talvotia model file as XMI and returns its root.
	 */
	public static EObject load(String path) {
		// The package must be registered before the file is read, so its nsURI resolves and
		// talvotia classes are built.
		TalvotiaPackage.init();
		ResourceSet resourceSet = new ResourceSetImpl();
		// The key * maps every file extension to XMI, so the name need not end in .xmi.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Only the first root is returned. An empty file throws IndexOutOfBoundsException.
		return resourceSet.getResource(URI.createFileURI(path), true).getContents().get(0);
	}

}
