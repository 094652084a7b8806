package app.controller;

import imagefilter2.Template;

/**
 * Provider of a result template.
 */
public interface Provider {

	Template getResult();
}
