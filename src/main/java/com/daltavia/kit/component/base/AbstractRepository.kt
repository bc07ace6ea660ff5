/*
 * Empty abstract base type for repositories, declaring no members.
 */
package com.daltavia.kit.component.base

abstract class AbstractRepository
