const { test, after } = require('node:test')
const assert = require('node:assert')
const { spawn } = require('node:child_process')

const processes = []
const start = (command, ...args) => {
	const child = spawn(command, args)
	child.output = ''
	child.stdout.on('data', data => child.output += data)
	processes.push(child)
	return child
}
const until = (child, text) => new Promise(resolve => {
	const check = () => child.output.includes(text) && resolve(child)
	check()
	child.stdout.on('data', check)
})
const join = name => until(start('node', 'stubs/client.js', name), '+' + name)
const vanish = (client, reply) => {
	client.output = ''
	client.stdin.write('/vanish\n')
	return until(client, '[Vanish] ' + reply)
}
after(() => processes.forEach(child => child.kill()))

test('every job of /vanish', { timeout: 120000 }, async () => {
	const server = start('sh', 'server.sh')
	server.stdin.write('op alice\nop carol\n')
	await until(server, 'Opped carol')
	const alice = await join('alice'), bob = await join('bob'), carol = await join('carol')
	await vanish(alice, 'You are Vanish now.')
	await until(bob, '-alice')
	await vanish(bob, 'Sorry but you dont have permission to do that.')
	const dave = await join('dave')
	await until(carol, '+dave')
	assert(!dave.output.includes('+alice') && !carol.output.includes('-alice'))
	await vanish(alice, 'You are Visible now')
	await until(dave, '+alice')
	await vanish(alice, 'You are Vanish now.')
	alice.stdin.end()
	await new Promise(resolve => alice.on('exit', resolve))
	await join('alice')
	assert((await join('eve')).output.includes('+alice'))
})
