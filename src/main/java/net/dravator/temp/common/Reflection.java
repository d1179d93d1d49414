package net.dravator.temp.common;

import android.content.Context;

import net.dravator.temp.bean.ShowLinkedModel;

/**
 * Calls a static method, given by class and method name, that has the same parameters as
 * TemplateLogic.skipToTemplate.
 */
public class Reflection {
	public static void callSkipToTemplate(String className, String methodName, Context context,
			ShowLinkedModel model, int type) {
		try {
			// The method must be public and static, since invoke gets null as its target. The
			// return value is dropped, and any lookup or call failure is rethrown as
			// IllegalStateException.
			Class.forName(className).getMethod(methodName, Context.class, ShowLinkedModel.class, int.class)
					.invoke(null, context, model, type);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
