// The four articulator and patient jaw icons (socket and mandible of each).
interface ArticulatorSetInterface {
	ShapeIcon getArticMandible();

	ShapeIcon getArticSocket();

	ShapeIcon getPatiMandible();

	ShapeIcon getPatiSocket();
}
